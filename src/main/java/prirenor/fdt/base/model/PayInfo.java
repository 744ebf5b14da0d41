/*
 * Holds no fields or methods and carries no payment data.
 */
package prirenor.fdt.base.model;

public class PayInfo {
}
