/*
 * Empty model; Gson ignores every key of a reply mapped to it.
 */
package io.alrotia.upg.data.network.model;

public class BillDetailsResponse {
}
