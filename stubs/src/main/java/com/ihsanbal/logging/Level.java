package com.ihsanbal.logging;

/**
 * Stand-in for the logging library's Level (not served by the registries here): only the level
 * the app asks for.
 */
public enum Level {
    BODY
}
