package app.util2

import java.util.ArrayList
import java.util.HashMap

object AlphabetIndexMapper {

    /**
     * Maps each alphabet position to a section index. With sections [A, C] and alphabet [A, B, C],
     * the result is {0:0, 1:0, 2:1}.
     */
    fun buildSectionIndexMap(
        sections: List<String>,
        alphabetFull: ArrayList<String>
    ): HashMap<Int, Int> {

        val sectionIndexMap = HashMap<Int, Int>()

        var fullIndex = 0   // index of alphabetFull

        // letters without a section keep the last found section index
        var sectionIndex = 0

        for (alphabet in alphabetFull) {

            if (sections.any { it == alphabet }) {
                // Section exists
                sectionIndex = sections.indexOfFirst { it == alphabet }
            }

            sectionIndexMap[fullIndex] = sectionIndex
            fullIndex ++
        }

        return sectionIndexMap
    }
}
