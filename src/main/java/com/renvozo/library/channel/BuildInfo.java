package com.renvozo.library.channel;

/**
 * Provide some build related info. like build timestamp.
 *
 */
public interface BuildInfo {
    /**
     * Return build timestamp.
     *
     * @return the timestamp on built.
     */
    String getBuildTimestamp();

    /**
     * Return build number.
     *
     * @return the build number.
     */
    String getBuildNumber();

    /**
     * Return the build type that the apk was built with.
     *
     * @return the build type.
     */
    @Deprecated
    String getBuildType();

    /**
     * Return the project name that the apk was built for.
     *
     * @return the project name.
     */
    @Deprecated
    String getProjectName();
}
