/*
 * Holds one MetaService reference, fixed at construction.
 */
package services;

import meta.MetaService;

public final class ServiceHolder {
  public final MetaService service;

  public ServiceHolder (MetaService service) {
    this.service = service;
  }
}
