package io.alrotia.upg.data.network.model;

import java.io.Serializable;

/**
 * Plain model; no member is called on it here.
 */
public class Services implements Serializable {
}
