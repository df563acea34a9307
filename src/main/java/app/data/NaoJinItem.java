package app.data;

import model.QuestionItem;

/** The teaser list's element: one class with model.QuestionItem, which the adapter reads. */
public class NaoJinItem extends QuestionItem {
}
