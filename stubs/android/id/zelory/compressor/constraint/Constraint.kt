// Stand-in for id.zelory:compressor's Constraint (library not served): one step applied to the image file.
package id.zelory.compressor.constraint

import java.io.File

interface Constraint {
    fun isSatisfied(imageFile: File): Boolean
    fun satisfy(imageFile: File): File
}
