package com.jalvovan.infra;

public final class R {
    private R() {
    }
}
