package privivia.com.kuranishqip.ui.main.muhamedias

/**
 * One entry of the history series: id is its position in title_muhamedi/url_muhamedi.
 */
class Muhamed(val id: Int, val name: String, val url: String)
