/*
 * A deferred log message that appends the module payload to a fixed prefix when invoked. Kind 0
 * selects the deleteAllCampaignsForModule text, and any other value selects the
 * getActiveCampaignsForModule text.
 */
package mimevan;

import C4.LocalRepositoryImpl;

import trigger.model.CampaignModule;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CampaignRepoMessage extends Lambda<Object> implements Function0<Object> {
  public final LocalRepositoryImpl repository;

  public final CampaignModule payload;

  public final int kind;

  public CampaignRepoMessage(
      LocalRepositoryImpl repository, CampaignModule payload, int kind) {
    super(0);
    this.kind = kind;
    this.repository = repository;

    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0 -> {
        this.repository.getClass();
        // String concatenation calls the payload's toString, or inserts "null" when it is null.
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteAllCampaignsForModule() : "
            + this.payload;
      }

      default -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl getActiveCampaignsForModule() : "
            + this.payload;
      }
    }
  }
}
