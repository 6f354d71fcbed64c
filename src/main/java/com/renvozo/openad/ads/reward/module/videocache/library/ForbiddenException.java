package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.IOException;

/** The video's server answered 403 Forbidden. */
class ForbiddenException extends IOException {

    ForbiddenException(String message) {
        super(message);
    }
}
