/*
 * Runtime-retained, documented annotation for methods that carries a free-text description in
 * value, empty when not given, readable by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodDescription2 {
    /**
     * The description of the annotated method.
     */
    String value() default "";
}
