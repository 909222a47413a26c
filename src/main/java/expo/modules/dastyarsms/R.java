package expo.modules.dastyarsms;

public final class R {

  private R() {}
}
