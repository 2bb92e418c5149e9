// Stand-in for Cloth Config's AutoConfig: hints for the config screen, which the stand-in does not draw.
package me.shedaniel.autoconfig.annotation;

public class ConfigEntry {
    public @interface Gui {
        @interface Tooltip {
        }
    }

    public @interface BoundedDiscrete {
        long min() default 0;

        long max();
    }
}
