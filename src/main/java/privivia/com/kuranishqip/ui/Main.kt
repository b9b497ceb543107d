/*
 * Holds app-wide UI state and fixed data in one singleton. It has nullable slots for the currently
 * chosen Muhamed, Reciter and Surah, a slot for a stored list, a flag, and two parallel arrays of
 * 114 audio URLs and 114 display titles. historite builds Muhamed items from two string-array
 * resources, pairing them by position. Because everything lives on a Kotlin object, every screen
 * that reads or writes these vars sees the same values for the life of the process. The two arrays
 * are matched only by index, so their order must stay aligned.
 */
package privivia.com.kuranishqip.ui

import android.content.Context
import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.ui.main.muhamedias.Muhamed

/**
 * A Kotlin object is created once, on first access, and every caller shares that same instance.
 * Its vars reset only when the process starts again.
 */
object Main {
    /**
     * Starts as null and stays null until some caller assigns it, so readers must handle null. It
     * is not filled in from allHistorite or from historite.
     */
    var selectedHistori : Muhamed? = null

    /**
     * Both selections begin null and are independent. Setting one neither changes nor clears the
     * other, so a caller that needs a matching pair must assign both.
     */
    var selectedReciter : Reciter? = null
    var selectedSurah : Surah? = null

    /**
     * Null means no list has been stored yet. historite never writes here, so a caller that wants
     * to reuse its result has to assign it explicitly.
     */
    var allHistorite : List<Muhamed>? = null
    /**
     * Kept only in memory, so it is false again after every process restart.
     */
    var allRecitersInserted = false

    /**
     * Builds a new mutable list on each call, with one Muhamed per title in resource order. The
     * index passed to each Muhamed is its 0-based position, so the first title gets 0 and the
     * third gets 2.
     */
    fun historite(context: Context): List<Muhamed> {

        // The title array sets the loop length. The URL array must have at least as many entries,
        // or the loop throws ArrayIndexOutOfBoundsException at the first missing index. Any extra
        // URLs are ignored.
        val titujt = context.resources.getStringArray(R.array.title_muhamedi)
        val urlt = context.resources.getStringArray(R.array.url_muhamedi)

        var muhameds = mutableListOf<Muhamed>()

        // The range 0..size-1 covers every title. With an empty title array it becomes 0..-1,
        // which is empty, so the method returns an empty list. Example: 3 titles give indices 0, 1
        // and 2 and three items.
        for (index in 0..titujt.size-1) {
            // Title and URL are paired purely by position, so reordering one resource array
            // without the other mismatches them.
            muhameds.add(Muhamed(index, titujt[index], urlt[index]))
        }

        // The declared return type is List, so callers see a read-only view. The returned list is
        // separate on every call, so changing one result does not affect another.
        return muhameds
    }

    /**
     * Holds one audio URL per entry in surahNames, in the same order. Index i here and index i
     * there describe the same item, whose displayed number is i + 1. So index 0 is the 001 file
     * and the "1." title, and the "114." title sits at index 113. Lookups must use the 0-based
     * position, not the displayed number. Both arrays hold 114 entries, so adding or removing one
     * here without the other breaks the pairing.
     */
    val surahList = arrayOf(
        "http://recitations.example/albanian/001.mp3",
        "http://recitations.example/albanian/002.mp3",
        "http://recitations.example/albanian/003.mp3",
        "http://recitations.example/albanian/004.mp3",
        "http://recitations.example/albanian/005.mp3",
        "http://recitations.example/albanian/006.mp3",
        "http://recitations.example/albanian/007.mp3",
        "http://recitations.example/albanian/008.mp3",
        "http://recitations.example/albanian/009.mp3",
        "http://recitations.example/albanian/010.mp3",
        "http://recitations.example/albanian/011.mp3",
        "http://recitations.example/albanian/012.mp3",
        "http://recitations.example/albanian/013.mp3",
        "http://recitations.example/albanian/014.mp3",
        "http://recitations.example/albanian/015.mp3",
        "http://recitations.example/albanian/016.mp3",
        "http://recitations.example/albanian/017.mp3",
        "http://recitations.example/albanian/018.mp3",
        "http://recitations.example/albanian/019.mp3",
        "http://recitations.example/albanian/020.mp3",
        "http://recitations.example/albanian/021.mp3",
        "http://recitations.example/albanian/022.mp3",
        "http://recitations.example/albanian/023.mp3",
        "http://recitations.example/albanian/024.mp3",
        "http://recitations.example/albanian/025.mp3",
        "http://recitations.example/albanian/026.mp3",
        "http://recitations.example/albanian/027.mp3",
        "http://recitations.example/albanian/028.mp3",
        "http://recitations.example/albanian/029.mp3",
        "http://recitations.example/albanian/030.mp3",
        "http://recitations.example/albanian/031.mp3",
        "http://recitations.example/albanian/032.mp3",
        "http://recitations.example/albanian/033.mp3",
        "http://recitations.example/albanian/034.mp3",
        "http://recitations.example/albanian/035.mp3",
        "http://recitations.example/albanian/036.mp3",
        "http://recitations.example/albanian/037.mp3",
        "http://recitations.example/albanian/038.mp3",
        "http://recitations.example/albanian/039.mp3",
        "http://recitations.example/albanian/040.mp3",
        "http://recitations.example/albanian/041.mp3",
        "http://recitations.example/albanian/042.mp3",
        "http://recitations.example/albanian/043.mp3",
        "http://recitations.example/albanian/044.mp3",
        "http://recitations.example/albanian/045.mp3",
        "http://recitations.example/albanian/046.mp3",
        "http://recitations.example/albanian/047.mp3",
        "http://recitations.example/albanian/048.mp3",
        "http://recitations.example/albanian/049.mp3",
        "http://recitations.example/albanian/050.mp3",
        "http://recitations.example/albanian/051.mp3",
        "http://recitations.example/albanian/052.mp3",
        "http://recitations.example/albanian/053.mp3",
        "http://recitations.example/albanian/054.mp3",
        "http://recitations.example/albanian/055.mp3",
        "http://recitations.example/albanian/056.mp3",
        "http://recitations.example/albanian/057.mp3",
        "http://recitations.example/albanian/058.mp3",
        "http://recitations.example/albanian/059.mp3",
        "http://recitations.example/albanian/060.mp3",
        "http://recitations.example/albanian/061.mp3",
        "http://recitations.example/albanian/062.mp3",
        "http://recitations.example/albanian/063.mp3",
        "http://recitations.example/albanian/064.mp3",
        "http://recitations.example/albanian/065.mp3",
        "http://recitations.example/albanian/066.mp3",
        "http://recitations.example/albanian/067.mp3",
        "http://recitations.example/albanian/068.mp3",
        "http://recitations.example/albanian/069.mp3",
        "http://recitations.example/albanian/070.mp3",
        "http://recitations.example/albanian/071.mp3",
        "http://recitations.example/albanian/072.mp3",
        "http://recitations.example/albanian/073.mp3",
        "http://recitations.example/albanian/074.mp3",
        "http://recitations.example/albanian/075.mp3",
        "http://recitations.example/albanian/076.mp3",
        "http://recitations.example/albanian/077.mp3",
        "http://recitations.example/albanian/078.mp3",
        "http://recitations.example/albanian/079.mp3",
        "http://recitations.example/albanian/080.mp3",
        "http://recitations.example/albanian/081.mp3",
        "http://recitations.example/albanian/082.mp3",
        "http://recitations.example/albanian/083.mp3",
        "http://recitations.example/albanian/084.mp3",
        "http://recitations.example/albanian/085.mp3",
        "http://recitations.example/albanian/086.mp3",
        "http://recitations.example/albanian/087.mp3",
        "http://recitations.example/albanian/088.mp3",
        "http://recitations.example/albanian/089.mp3",
        "http://recitations.example/albanian/090.mp3",
        "http://recitations.example/albanian/091.mp3",
        "http://recitations.example/albanian/092.mp3",
        "http://recitations.example/albanian/093.mp3",
        "http://recitations.example/albanian/094.mp3",
        "http://recitations.example/albanian/095.mp3",
        "http://recitations.example/albanian/096.mp3",
        "http://recitations.example/albanian/097.mp3",
        "http://recitations.example/albanian/098.mp3",
        "http://recitations.example/albanian/099.mp3",
        "http://recitations.example/albanian/100.mp3",
        "http://recitations.example/albanian/101.mp3",
        "http://recitations.example/albanian/102.mp3",
        "http://recitations.example/albanian/103.mp3",
        "http://recitations.example/albanian/104.mp3",
        "http://recitations.example/albanian/105.mp3",
        "http://recitations.example/albanian/106.mp3",
        "http://recitations.example/albanian/107.mp3",
        "http://recitations.example/albanian/108.mp3",
        "http://recitations.example/albanian/109.mp3",
        "http://recitations.example/albanian/110.mp3",
        "http://recitations.example/albanian/111.mp3",
        "http://recitations.example/albanian/112.mp3",
        "http://recitations.example/albanian/113.mp3",
        "http://recitations.example/albanian/114.mp3"
    )

    /**
     * Display titles for the same 114 entries, each starting with its 1-based number. The number
     * is part of the string itself, not computed from the index, so a list showing these strings
     * needs no extra numbering.
     */
    val surahNames = arrayOf(
        "1. El-Fatiha (Hapja)",
        "2. El-Bekare (Lopa)",
        "3. Ali-Imran (Familja e Imranit)",
        "4. En-Nisa (Gruaja)",
        "5. El-Maide (Tryeza)",
        "6. El-Enam (Bagëtia)",
        "7. El-Araf (Lartësitë)",
        "8. El-Enfal (Plaçkat e luftës)",
        "9. Et-Tewbe (Pendimi)",
        "10. Junus",
        "11. Hud",
        "12. Jusuf (Jusufi - i derguari)",
        "13. Er-rad (Bubullima)",
        "14. Ibrahim (Ibrahimi - i dërguari)",
        "15. El-Hixhr (Gurishteja)",
        "16. En-Nahl - (Bleta)",
        "17. El-Isra - (Israja dhe Miraxhi)",
        "18. El-Kehf - (Shpella)",
        "19. Merjem - (Merjeme - nëna e Isës a.s.)",
        "20. Taha - (Ta-Ha)",
        "21. El-Enbija - (Pejgamberet)",
        "22. El-Haxh - (Haxhi)",
        "23. El-Muminun - (Besimtarët)",
        "24. En-Nur - (Drita)",
        "25. El-Furkan - (Standarti - Kriteri)",
        "26. Ash-Shuara - (Poetët)",
        "27. En-Neml - (Milingona)",
        "28. El-Kasas - (Tregimet)",
        "29. El-Ankebut - (Marimanga)",
        "30. Er-Rrum - Romaket",
        "31. Lukman - (Lukmani - i derguar)",
        "32. Es-Sexhde - (Adhurimi)",
        "33. El-Ahzab - (Bashkimi)",
        "34. Sebe - (Sebe-ë)",
        "35. Fatir - (Meleket)",
        "36  Ja-Sin - (Zemra)",
        "37. As-Saffat - (Rreshtuarëve në rreshta)",
        "38. Sad - Sad (shkronja arabe)",
        "39. Ez-zumer - Turmat (ushtarak)",
        "40. Gafir - Falësi (Zoti)",
        "41. Fussilet - (Sqaruar në detaje)",
        "42. Shura - (Marre\u0308veshjet)",
        "43. Ez-Zuhruf - (Stoli ari)",
        "44. Ed-Duhan - (Tymi)",
        "45. El-Xhathije - (Gjunjezim)",
        "46. El-Ahkaf - (Dunat e rërës)",
        "47. Muhammed - !Muhamedi a.s.) i derguari",
        "48. El-Feth - (Fitorja)",
        "49. El-Huxhurat - (Dhomat)",
        "50. Kaf - (Shkronja Kaf)",
        "51. Edh-Dharijat - (Erërat)",
        "52. Et-Tur - (Mbështetja)",
        "53. El-Nexhm - (Ylli)",
        "54. El-Kamer - (Hena)",
        "55. Er-Rrahman - (Meshiruesi)",
        "56. El-Wakia - (Ndodhia)",
        "57. El-Hadid - (Hekuri)",
        "58. El-Muxhadele - (Biseda)",
        "59. El-Hashr - (Tubimi)",
        "60. El-Mumtehine - (Sprova)",
        "61. Es-Saff - (Rreshtat e besimtarëve)",
        "62. El-Xhumua - (Xhumaja) Dita e Premte",
        "63. El-Munafikun - (Tradhetorët)",
        "64. Et-Tegabun - (Zhgënjim i ndërsjelltë)",
        "65. Et-Talak - (Shkurorëzimi)",
        "66. Et-Tahrim - (Ndalimi)",
        "67. El-Mulk - (Sundimi)",
        "68. El-Kalem - (Lapsi)",
        "69. El-Hakka - (Kijameti)",
        "70. El-Mearixh - (Larte\u0308siat)",
        "71. Nuh - Nuhi (I dërguar)",
        "72. El-Xhinn - (Xhini)",
        "73. El-Muzzemil - (I Mbeshtjelluri)",
        "74. El-Muddethir - (I Mbuluari)",
        "75. El-Kijame - (Ringjallja)",
        "76. El-Insan - (Njeriu)",
        "77. El-Mureselet - (Engje\u0308jt)",
        "78. En-Nebe - (Shpalljet)",
        "79. En-Naziat - (Engje\u0308jt e vdekjes)",
        "80. Abese - (Te Vrenjturit)",
        "81. Et-Tekvir - (Errësim i plotë)",
        "82. El-Infitar - (Çarja e qiellit)",
        "83. El-Mutafifin - (Gënjeshtra)",
        "84. El-Inshikak - (Bindja)",
        "85. El-Buruxh - (Yjet)",
        "86. Et-Tarik - (Ylli i mëngjesit)",
        "87. El-Ala - (Madhëria e Zotit)",
        "88. El-Gashije - (Tejkalimi)",
        "89. El-Fexhr - (Agimi)",
        "90. El-Beled - (Beledi)",
        "91. Ash-Shems - (Dielli)",
        "92. El-Lejl - (Nata)",
        "93. Ed-Duha - (Drita e agimit)",
        "94. El-Inshirah - (Hapja e gjoksit)",
        "95. Et-Tin - (Fiku)",
        "96. El-Alek - (Embrioni)",
        "97. El-Kadr - (Nata e nderit, Fati, Caktimi)",
        "98. El-Bejine - (Argumentimi i pastër)",
        "99. Ez-Zilzeleh - (Tërmeti)",
        "100. El-Adijat - (Kuajt)",
        "101. El-Karia - (Krismat)",
        "102. Et-Tekathur - (Krenaria)",
        "103. El-Asr - (Koha)",
        "104. El-Humezeh - (Ofendimi)",
        "105. El-Fil - (Elefanti)",
        "106. El-Kurejsh - (Kureishitët)",
        "107. El-Maun - (Ndihmat)",
        "108. El-Keuther - (Të gjitha të mirat)",
        "109. El-Kafirun - (Mosbesimtaret, Mohueset)",
        "110. En-Nasr - (Ndihma e Zotit)",
        "111. El-Mesed - (Litaret)",
        "112. El-Ihlas - (Sinqeriteti i besimit)",
        "113. El-Felek - (Agimi i sabahut)",
        "114. En-Nas - (Njerezit)"
    )
}
