/*
 * Puts an SMSCodePresenter into the smsCodePresenter field of an SMSCodeFragment; that field must
 * be visible in this package because injectSmsCodePresenter writes it directly.
 */
package ru.valbelia.spclub.auth.registration.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SMSCodeFragment_MembersInjector implements MembersInjector<SMSCodeFragment> {
  private final Provider<SMSCodePresenter> smsCodePresenterProvider;

  private SMSCodeFragment_MembersInjector(Provider<SMSCodePresenter> smsCodePresenterProvider) {
    this.smsCodePresenterProvider = smsCodePresenterProvider;
  }

  @Override
  public void injectMembers(SMSCodeFragment instance) {
    // Every injection asks the provider again, so a fragment injected twice gets whatever the
    // provider hands out the second time.
    injectSmsCodePresenter(instance, smsCodePresenterProvider.get());
  }

  public static MembersInjector<SMSCodeFragment> create(
      Provider<SMSCodePresenter> smsCodePresenterProvider) {
    return new SMSCodeFragment_MembersInjector(smsCodePresenterProvider);
  }

  public static void injectSmsCodePresenter(SMSCodeFragment instance, SMSCodePresenter smsCodePresenter) {
    instance.smsCodePresenter = smsCodePresenter;
  }
}
