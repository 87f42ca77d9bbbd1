package app.json2

object PathSegmentBuilder {
    // Collects the index or the name of each scope on the stack, outermost first.
    fun toPathSegments(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray
    ): List<Any> {
        val path = mutableListOf<Any>()
        var i = 0
        // Only the first stackSize entries are read. Later slots in the arrays are ignored.
        while (i < stackSize) {
            when (stack[i]) {
                // Kinds 1 and 2 add their index. Other kinds add nothing here.
                1, 2 -> path.add(pathIndices[i])
                // A null name adds nothing, so the list can be shorter than stackSize.
                3, 4, 5 -> pathNames[i]?.let { path.add(it) }
            }
            i++
        }
        return path
    }
}
