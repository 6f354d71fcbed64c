package com.renvozo.libmtsns.framwork.model;

/**
 * Base of the user profiles that the platforms read after login.
 */
public class BaseUserInfo {
}
