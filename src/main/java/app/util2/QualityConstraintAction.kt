package app.util2

import k.a.a.d.a
import k.a.a.d.c

class QualityConstraintAction(private val quality: Int) : Function1<a, kotlin.Unit> {
  override fun invoke(
      builder: a
  ) {
    // Each call appends another entry, so invoking twice on one builder adds two.
    builder.a.add(c(quality))
  }
}
