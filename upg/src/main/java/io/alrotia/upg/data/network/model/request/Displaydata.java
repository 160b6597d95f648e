package io.alrotia.upg.data.network.model.request;

import java.io.Serializable;

/**
 * Plain model; no member is called on it here.
 */
public class Displaydata implements Serializable {
}
