package expo.modules.dastyarbazaar;

public final class R {

  private R() {}
}
