package reader.pdf;

import com.jalvovan.domain.repository.TodoRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfMyFragment_MembersInjector implements MembersInjector<PdfMyFragment> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private PdfMyFragment_MembersInjector(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public void injectMembers(PdfMyFragment instance) {
    // get is called on every injection, not when the injector is built, so each call writes
    // whatever the provider returns at that moment.
    injectTodoRepository(instance, todoRepositoryProvider.get());
  }

  public static MembersInjector<PdfMyFragment> create(
      Provider<TodoRepository> todoRepositoryProvider) {
    return new PdfMyFragment_MembersInjector(todoRepositoryProvider);
  }

  public static void injectTodoRepository(PdfMyFragment instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }
}
