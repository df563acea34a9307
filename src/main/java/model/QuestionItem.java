/*
 * Two public text fields, both null until they are set.
 */
package model;

/** One brain teaser (also app.data.NaoJinItem, the name the parser uses). */
public class QuestionItem {
    public String question;
    public String answer;
}
