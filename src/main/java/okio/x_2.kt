/*
 * Holds a byte string as segment arrays plus a directory. For segment k, directory[k] is the
 * running end position after that segment, and directory[segmentCount + k] is where its bytes
 * start inside its own array. Hashing, digesting, range comparison and appending to a Buffer walk
 * the segments in place. N and L copy every byte into one contiguous array for D, f, q, r and
 * toString.
 */
package okio

import bytestring.SegmentSearch
import java.security.MessageDigest

class x_2(
  segments: Array<ByteArray>,
  directory: IntArray,
) : ByteString(ByteString.z.m()) {
  @Transient private val A: Array<ByteArray> = segments
  @Transient private val B: IntArray = directory

  fun I(): IntArray = B

  fun J(): Array<ByteArray> = A

  /**
   * A nonzero n() is returned as is. Otherwise the hash starts at 1 and applies 31 * result + byte
   * over all bytes in order, then is handed to x; e.g. bytes 1, 2 give 31 * 32 + 2 = 994.
   */
  override fun hashCode(): Int {
    var result = n()
    if (result != 0) return result

    result = 1
    val segmentArray = J()
    val segmentCount = segmentArray.size

    var previousLimit = 0
    for (segment in 0 until segmentCount) {
      val pos = I()[segmentArray.size + segment]
      val limit = I()[segment]
      for (i in pos until limit - previousLimit + pos) {
        result = 31 * result + J()[segment][i]
      }
      previousLimit = limit
    }
    x(result)

    return result
  }

  /**
   * Builds a fresh contiguous ByteString from L on every call, so D, f, q and toString each copy
   * all bytes.
   */
  private fun N(): ByteString {
    return ByteString(L())
  }

  override fun D(): ByteString = N().D()

  /**
   * Feeds each segment to the digest in place; MessageDigest.getInstance throws
   * NoSuchAlgorithmException for an unknown algorithm.
   */
  override fun h(algorithm: String): ByteString {
    val messageDigest: MessageDigest
    messageDigest = MessageDigest.getInstance(algorithm)
    val segmentCount = J().size

    var previousLimit = 0
    for (segment in 0 until segmentCount) {
      val pos = I()[J().size + segment]
      val limit = I()[segment]
      messageDigest.update(J()[segment], pos, limit - previousLimit)
      previousLimit = limit
    }
    val digestBytes = messageDigest.digest()
    return ByteString(digestBytes)
  }

  /**
   * The last running end position, which is the total byte count.
   */
  override fun o(): Int = I()[J().size - 1]

  override fun s(pos: Int): Byte {
    f0_2.b(I()[J().size - 1].toLong(), pos.toLong(), 1L)
    val segment = SegmentSearch.segmentIndex(this, pos)
    val segmentPos = if (segment == 0) 0 else I()[segment - 1]
    val segmentOffset = I()[J().size + segment]
    // Example: segments of 3 and 4 bytes starting at array offsets 0 and 5 give directory [3, 7,
    // 0, 5]; pos 4 falls in segment 1, so the byte is at index (4 - 3) + 5 = 6 of that array.
    return J()[segment][(pos - segmentPos) + segmentOffset]
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    // Only a ByteString whose B() matches goes on to the byte comparison through u from offset 0.
    return if (other is ByteString && other.B() == B() && u(
        0,
        other,
        0,
        B()
      )) true else false
  }

  override fun f(): String {
    return N().f()
  }

  override fun q(): String {
    return N().q()
  }

  override fun r(): ByteArray {
    return L()
  }

  override fun u(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
    if (offset < 0 || offset > B() - byteCount) {
      return false
    }
    var otherPos = otherOffset
    var segmentIndex: Int
    val end = offset + byteCount
    segmentIndex = SegmentSearch.segmentIndex(this, offset)
    var pos = offset
    while (pos < end) {
      val segmentOffset =
        if (segmentIndex == 0) 0 else I()[segmentIndex - 1]
      var segmentSize = I()[segmentIndex] - segmentOffset
      val segmentPos = I()[J().size + segmentIndex]
      // Each pass is clamped to end, so the first and last chunks may cover only part of a
      // segment.
      segmentSize = minOf(end, segmentOffset + segmentSize) - pos
      if (!other.w(
          otherPos,
          J()[segmentIndex],
          segmentPos + (pos - segmentOffset),
          segmentSize
        )) {
        return false
      }
      otherPos += segmentSize
      pos += segmentSize
      segmentIndex++
    }
    return true
  }

  override fun w(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    // An out-of-range offset on either side gives false rather than an exception.
    if (offset < 0 || offset > B() - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }
    var otherPos = otherOffset
    var segmentIndex: Int
    val end = offset + byteCount
    segmentIndex = SegmentSearch.segmentIndex(this, offset)
    var pos = offset
    while (pos < end) {
      val segmentOffset =
        if (segmentIndex == 0) 0 else I()[segmentIndex - 1]
      var segmentSize = I()[segmentIndex] - segmentOffset
      val segmentPos = I()[J().size + segmentIndex]
      segmentSize = minOf(end, segmentOffset + segmentSize) - pos
      if (!f0_2.a(
          J()[segmentIndex],
          segmentPos + (pos - segmentOffset),
          other,
          otherPos,
          segmentSize
        )) {
        return false
      }
      otherPos += segmentSize
      pos += segmentSize
      segmentIndex++
    }
    return true
  }

  /**
   * offset and byteCount are not checked here, so callers must pass a range inside this string.
   */
  override fun F(buffer: Buffer, offset: Int, byteCount: Int) {
    val end = offset + byteCount
    val segmentCount = SegmentSearch.segmentIndex(this, offset)
    var pos = offset
    var currentSegment = segmentCount
    while (pos < end) {
      val segmentOffset =
        if (currentSegment == 0) 0 else I()[currentSegment - 1]
      val segmentSize = I()[currentSegment] - segmentOffset
      val segmentPos = I()[J().size + currentSegment]
      val bytesInSegment = minOf(end, segmentOffset + segmentSize) - pos
      val from = segmentPos + (pos - segmentOffset)
      val to = from + bytesInSegment
      // The Segment wraps the existing array between from and to, so the buffer refers to these
      // bytes rather than to a copy.
      val copy = Segment(J()[currentSegment], from, to, true, false)
      val head = buffer.v
      // An empty buffer gets the copy, linked to itself through g and f, as its head; otherwise
      // the copy is pushed onto head.g.
      if (head == null) {
        copy.g = copy
        copy.f = copy
        buffer.v = copy
      } else {
        head.g!!.push(copy)
      }
      pos += bytesInSegment
      currentSegment++
    }
    val size = buffer.size()
    buffer.N0(size + byteCount)
  }

  fun L(): ByteArray {
    val result = ByteArray(B())
    var resultPos = 0
    val segmentCount = J().size

    var previousLimit = 0
    for (segment in 0 until segmentCount) {
      val pos = I()[segmentCount + segment]
      val limit = I()[segment]
      val byteCount = limit - previousLimit
      // With directory [3, 7, 0, 5] this copies bytes 0 to 3 of the first array, then bytes 5 to 9
      // of the second into result positions 3 to 7.
      J()[segment].copyInto(result, resultPos, pos, pos + byteCount)
      resultPos += byteCount
      previousLimit = limit
    }

    return result
  }

  override fun toString(): String {
    return N().toString()
  }
}
