package com.selrovio.commonlib.bean

class FollowUserPushBean(val faceUrl: String, val customerId: String, var time: Long = System.currentTimeMillis()) {
    /**
     * Beans with the same customerId are equal even when faceUrl or time differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FollowUserPushBean) {
            other.customerId == this.customerId
        } else {
            // Any.equals compares identity, so any other type is never equal.
            super.equals(other)
        }
    }

    // Equality is by customerId only, so the hash must be too
    override fun hashCode(): Int {
        return customerId.hashCode()
    }
}
