/*
 * Compressor setup step that adds a quality constraint, using the stored quality, to the builder.
 */
package app.util2

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.QualityConstraint

class QualityConstraintAction(private val quality: Int) : Function1<Compression, kotlin.Unit> {
  override fun invoke(
      builder: Compression
  ) {
    builder.constraint(QualityConstraint(quality))
  }
}
