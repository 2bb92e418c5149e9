// Stand-in for Cloth Config's AutoConfig: a config class.
package me.shedaniel.autoconfig;

public interface ConfigData {
    default void validatePostLoad() {
    }
}
