// Stand-in for the Places SDK's LocationBias (Places not on the class path here): where autocomplete should prefer results.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
