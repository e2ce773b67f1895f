/*
 * Creates AppModule instances through its no-argument constructor, while this holder itself cannot
 * be instantiated.
 */
package it.belsario.intellilist.di;

public final class AppModule_Proxy {
  private AppModule_Proxy() {
  }

  public static AppModule newInstance() {
    return new AppModule();
  }
}
