// Stand-in for croppylib's StorageType (library not served).
package com.lyrebirdstudio.croppylib.main

enum class StorageType { CACHE, EXTERNAL }
