/*
 * Two top-level integer codes, named after this package's two exception kinds.
 */
package privivia.com.kuranishqip.data.exceptions

const val API_EXCEPTION = 400
const val NO_NETWORK_EXCEPTION = 500
