// Replaces com.gallery.scan (not served): the outcome of a scan.
package com.gallery.scan.result

sealed class Result<E> {
    class Multiple<E>(val multipleValue: ArrayList<E>) : Result<E>()

    class Single<E>(val singleValue: E?) : Result<E>()
}
