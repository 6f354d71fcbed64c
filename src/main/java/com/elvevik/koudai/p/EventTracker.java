package com.elvevik.koudai.p;

/** 同 com.elvevik.koudai.stat.EventTracker */
public class EventTracker extends com.elvevik.koudai.stat.EventTracker {
}
