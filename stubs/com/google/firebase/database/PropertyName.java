/* Stand-in for Firebase Realtime Database's @PropertyName (not served by any registry here): the
 * key under which ClassMapper stores the annotated getter's, setter's or field's property. */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
