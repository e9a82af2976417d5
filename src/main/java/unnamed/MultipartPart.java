package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parameter as one part of a multipart request body.
 */
@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface MultipartPart {

    /**
     * The content encoding for the part's value.
     */
    String encoding() default "binary";

    /**
     * The name of the part.
     */
    String value() default "";
}
