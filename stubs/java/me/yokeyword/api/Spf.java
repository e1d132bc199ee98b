/* Stand-in for Spf's @Spf (me.yokeyword.api), not served: marks a preferences model. Its generated
 * Spf_ class is checked in, so no processor reads this. */
package me.yokeyword.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Spf {
}
