/*
 * Package-private interface that declares no methods.
 */
package com.fennorix.app.entry;

interface ActivityResultListener {
}
