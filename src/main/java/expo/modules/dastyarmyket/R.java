package expo.modules.dastyarmyket;

public final class R {

  private R() {}
}
