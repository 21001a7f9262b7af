/*
 * A lazy log message that appends a campaign entity to a fixed prefix when invoked. Kind 0 selects
 * the saveCampaignForModule text, and every other kind selects the updateCampaignForModule text.
 */
package mimevan;

import C4.LocalRepositoryImpl;

import Ia.CampaignEntity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CampaignSaveMessage extends Lambda<Object> implements Function0<Object> {
  public final LocalRepositoryImpl repository;

  public final CampaignEntity campaign;

  public final int kind;

  public CampaignSaveMessage(LocalRepositoryImpl repository, CampaignEntity campaign, int kind) {
    super(0);

    this.kind = kind;
    this.repository = repository;
    this.campaign = campaign;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0 -> {
        this.repository.getClass();
        // Concatenation uses the entity's toString and prints "null" for a null campaign.
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl saveCampaignForModule() : "
            + this.campaign;
      }

      default -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateCampaignForModule() : "
            + this.campaign;
      }
    }
  }
}
