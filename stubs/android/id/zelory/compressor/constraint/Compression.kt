// Stand-in for id.zelory:compressor's Compression builder (library not served): the list of constraints to apply.
package id.zelory.compressor.constraint

class Compression {
    internal val constraints: MutableList<Constraint> = mutableListOf()

    fun constraint(constraint: Constraint) {
        constraints.add(constraint)
    }
}
