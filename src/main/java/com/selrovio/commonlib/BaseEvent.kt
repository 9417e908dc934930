/*
 * Empty open base class that both comment event classes extend.
 */
package com.selrovio.commonlib

open class BaseEvent {
}
