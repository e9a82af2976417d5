/*
 * Keeps a final reference to a TermsAgreementFragment and nothing else.
 */
package unnamed;

public class ModelHolder3 {
  public final TermsAgreementFragment model;

  public ModelHolder3(TermsAgreementFragment model) {
    this.model = model;
  }
}
