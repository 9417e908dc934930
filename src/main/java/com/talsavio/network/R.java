package com.talsavio.network;

public final class R {
  private R() {
  }
}
