/*
 * A deferred log-message supplier: invoke builds the text only when a logger calls it, so no
 * string work is done unless the message is used. The kind field chooses one of four messages
 * about a campaign path. Each branch dereferences the repository, which fails fast if it is null.
 */
package mimevan;

import C4.LocalRepositoryImpl;

import text.LogMessageBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CampaignPathMessage extends Lambda<Object> implements Function0<Object> {
  public final LocalRepositoryImpl repository;

  public final String path;

  public final int kind;

  public CampaignPathMessage(LocalRepositoryImpl repository, String path, int kind) {
    super(0);
    this.kind = kind;
    this.repository = repository;
    this.path = path;
  }

  @Override
  public final Object invoke() {
    // 0 and 1 append the path to a fixed prefix. 2 and any other value pass the prefix builder,
    // the path and an " exists" or " not exists" suffix to LogMessageBuilder.build.
    switch (this.kind) {
      case 0 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteCampaign() : ".concat(this.path);
      }
      case 1 -> {
        this.repository.getClass();
        return "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : "
            .concat(this.path);
      }
      case 2 -> {
        StringBuilder builder =
            new StringBuilder(
                "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : path for ");
        this.repository.getClass();
        return LogMessageBuilder.build(builder, this.path, " exists");
      }

      default -> {
        StringBuilder builder =
            new StringBuilder(
                "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : path for ");
        this.repository.getClass();
        return LogMessageBuilder.build(builder, this.path, " not exists");
      }
    }
  }
}
