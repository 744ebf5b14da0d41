// Stand-in for Google's User Messaging Platform form error (com.google.android.ump).
package com.google.android.ump;

public final class FormError {
}
