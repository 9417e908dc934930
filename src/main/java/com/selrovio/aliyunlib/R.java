package com.selrovio.aliyunlib;

public final class R {
  private R() {
  }
}
