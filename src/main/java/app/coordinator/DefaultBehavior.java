/*
 * Names a behavior class, kept at runtime so reflection can read it.
 */
package app.coordinator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultBehavior {
    Class value();
}
