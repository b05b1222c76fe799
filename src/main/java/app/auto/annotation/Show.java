/*
 * Marks the public entry methods of app.auto helpers that show something on screen (toasts,
 * dialogs, builders' display calls). It carries no values and is kept at run time so the marked
 * methods can be found by reflection.
 */
package app.auto.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Show {
}
