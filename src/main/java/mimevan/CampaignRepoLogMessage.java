/*
 * A lazy log-message supplier for repository operations. invoke returns one fixed prefix string
 * chosen by kind, and builds it only when a logger asks for it. The repository is dereferenced in
 * every branch, so a null repository throws when the message is built.
 */
package mimevan;

import C4.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CampaignRepoLogMessage extends Lambda<Object> implements Function0<Object> {
  public final LocalRepositoryImpl repository;

  public final int kind;

  public CampaignRepoLogMessage(LocalRepositoryImpl repository, int kind) {
    super(0);
    this.kind = kind;
    this.repository = repository;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 through 6 map to distinct operations. Every other value, including 7 and any
    // negative number, yields the updateExpiryTimeForCampaign text.
    switch (this.kind) {
      case 0 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteAllCampaignsForModule() : ";
      }
      case 1 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteCampaign() : ";
      }
      case 2 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl getActiveCampaignsForModule() : ";
      }
      case 3 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl getAllCampaignIdsForModule() : ";
      }
      case 4 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : ";
      }
      case 5 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl saveCampaignForModule() : ";
      }
      case 6 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateCampaignForModule() : ";
      }
      default -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateExpiryTimeForCampaign() : ";
      }
    }
  }
}
