/*
 * Stand-in for the Egret wx-game runtime's start options, which no registry serves. The app
 * passes the defaults.
 */
package org.egret.wx;

public class d_2
{
}
