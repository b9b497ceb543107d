/*
 * Holds shared string constants; HISTORIA_E_MUHAMEDIT_A_S also names the history download folder
 * under external files.
 */
package privivia.com.kuranishqip.utils

const val TIMESTAMP = "timestamp"
const val SURE = "Sure"
const val AUDIO = "Audio"
const val ACTION_SURAH = "actionSurah"
const val HISTORIA_E_MUHAMEDIT_A_S = "historiaMuhameditAS"
const val ACTION_HISTORIA_MUHAMEDIT_A_S = "actionHistoria"
