/* Stand-in for Firebase Realtime Database's @Exclude (not served by any registry here): a getter,
 * setter or field so marked is left out when ClassMapper writes or reads an object. */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
