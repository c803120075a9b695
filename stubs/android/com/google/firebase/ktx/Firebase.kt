// Stand-in for firebase-common-ktx's `Firebase` entry object (the ktx libraries are not served).
package com.google.firebase.ktx

object Firebase
